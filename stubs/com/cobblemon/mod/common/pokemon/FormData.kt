// Stand-in for Cobblemon's FormData: a form's name, aspects, male ratio (-1 genderless) and how it moves.
package com.cobblemon.mod.common.pokemon

class FormData(
    val name: String = "Normal",
    val aspects: List<String> = emptyList(),
    val maleRatio: Float = 0.5F,
    swims: Boolean = false,
    flies: Boolean = false
) {
    val behaviour = FormBehaviour(Moving(Swim(swims), Fly(flies), Walk(swims)))
}

class FormBehaviour(val moving: Moving)
class Moving(val swim: Swim, val fly: Fly, val walk: Walk)
class Swim(val canBreatheUnderwater: Boolean)
class Fly(val canFly: Boolean)
class Walk(val avoidsLand: Boolean)
