// Stand-in for Cardinal Components API 5's EntityComponentInitializer: the "cardinal-components-entity" entrypoint.
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
