package prediction.ui;

/** Who the prediction bar's chips act for. */
public interface PredictionBarListener {
}
