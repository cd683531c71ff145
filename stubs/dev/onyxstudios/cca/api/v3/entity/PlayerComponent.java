// Stand-in for Cardinal Components API 5's PlayerComponent.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.ComponentV3;

public interface PlayerComponent<C extends ComponentV3> extends ComponentV3 {
}
