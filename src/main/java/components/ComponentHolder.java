package components;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** A fragment that holds the manager of its component. */
public interface ComponentHolder extends GeneratedComponentManagerHolder {
}
