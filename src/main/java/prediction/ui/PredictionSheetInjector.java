package prediction.ui;

/** Injects the prediction-sheet fragment; its component is a {@link di.LiveMatchComponent}. */
public interface PredictionSheetInjector {
}
