// Stand-in for Cardinal Components API 5's CommonTickingComponent: ticked with the game.
package dev.onyxstudios.cca.api.v3.component.tick;

public interface CommonTickingComponent {
    void tick();
}
