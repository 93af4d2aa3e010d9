package inject;

import dagger.hilt.internal.GeneratedComponentManager;

/** Something that hands out its component. */
public interface ComponentManager extends GeneratedComponentManager<Object> {
}
