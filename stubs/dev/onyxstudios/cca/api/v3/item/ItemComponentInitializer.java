// Stand-in for Cardinal Components API 5's ItemComponentInitializer: the "cardinal-components-item" entrypoint.
package dev.onyxstudios.cca.api.v3.item;

public interface ItemComponentInitializer {
    void registerItemComponentFactories(ItemComponentFactoryRegistry registry);
}
