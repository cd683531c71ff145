package coffee.amo.mythicalradars.radars

import coffee.amo.mythicalradars.ComponentRegistry
import coffee.amo.mythicalradars.MythicalRadars
import coffee.amo.mythicalradars.util.canSpawn
import coffee.amo.mythicalradars.util.checkSpawnConditions
import coffee.amo.mythicalradars.util.copy

import com.cobblemon.mod.common.Cobblemon
import com.cobblemon.mod.common.api.pokemon.PokemonProperties
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Gender
import com.cobblemon.mod.common.pokemon.Pokemon
import com.cobblemon.mod.common.pokemon.Species
import com.cobblemon.mod.common.util.sendParticlesServer
import com.pokeninjas.common.api.enums.ServerType
import com.pokeninjas.kingdoms.fabric.api.IKingdomsAPI

import io.wispforest.owo.util.Observable

import net.minecraft.class_1657
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_3419

class Radar(
    /**
     * The example Pokémon used for spawning or storing radar data.
     */
    val examplePokemon: Pokemon,

    /**
     * Observable holding the current chain length.
     * - [getChain] returns the current `Int`.
     * - [setChain] replaces the observable with a new one.
     */
    private var chain: Observable<Int> = Observable.of(0),

    /**
     * Whether the radar is considered broken.
     */
    var broken: Boolean = false,
) {

    /**
     * The player who currently provides or uses this radar.
     * Nullable, representing no active provider.
     */
    var provider: class_1657? = null

    /**
     * Indicates whether this radar is considered complete.
     */
    var complete: Boolean = false

    /**
     * Number of Pokémon spawned by this radar.
     */
    var spawnedCount: Int = 0

    // ---------------------------------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------------------------------

    /**
     * Performs a periodic update for this radar, including searching for Pokémon and
     * checking for nearby spawns.
     *
     * @param player The player using this radar.
     */
    fun tick(player: class_1657) {
        // When the Kingdoms API is present and the server type equals the configured one, the
        // radar does nothing. valueOf throws if the config string names no ServerType.
        if (IKingdomsAPI.getInstance() != null &&
            IKingdomsAPI.getInstance().managementProvider.serverType ==
            ServerType.valueOf(MythicalRadars.config.radarDisabledServerType())
        ) return

        // The first player to tick becomes the provider and stays so. Later calls with another
        // player do not replace it, although sounds and messages still go to the passed player.
        if (this.provider == null) {
            this.provider = player
        }

        // The checks below depend on provider being set by the lines above.
        if (this.provider?.method_37908()?.field_9236 == true)
            return

        // complete is only ever set to true here, never cleared.
        if (getChain() >= MythicalRadars.config.maxChainLength()) {
            this.complete = true
        }

        // Whether a radar-spawned Pokémon is nearby while the spawn limit isn't reached yet
        val isRadarSpawn = isRadarSpawnedNearby() && spawnedCount < MythicalRadars.config.maxRadarSpawns()

        // Every 200 ticks, try to spawn a Pokémon (trySpawn).
        if (provider!!.method_37908().method_8510() % 200 == 0L) {
            if (!isRadarSpawn && spawnedCount < MythicalRadars.config.maxRadarSpawns()) {
                trySpawn()
            }
        } else {
            if (isRadarSpawn && provider!!.method_37908().method_8510() % 20 == 0L) {
                player.method_37908().method_43129(
                    null, player,
                    class_3417.field_14627, class_3419.field_15248,
                    0.25f, 1.5f + (player.method_37908().field_9229.method_43057() * 0.5f)
                )
                player.method_7353(class_2561.method_43470("Found a Pokémon!"), true)
            } else {
                // Show the "Searching..." message every 20 ticks
                if (provider!!.method_37908().method_8510() % 20 == 0L) {
                    player.method_37908().method_43129(
                        null, player,
                        class_3417.field_14709, class_3419.field_15248,
                        0.25f, 1.5f + (player.method_37908().field_9229.method_43057() * 0.5f)
                    )
                    // The dot count is (time % 200) / 20, which runs from 1 to 9 because multiples
                    // of 200 take the spawn branch. For example, time 260 gives 60 / 20 = 3 extra
                    // dots, shown as "Searching.....".
                    player.method_7353(class_2561.method_43470("Searching..${".".repeat((provider!!.method_37908().method_8510() % 200 / 20).toInt())}"), true)
                }
            }
        }
    }

    /**
     * Checks if a Pokémon spawned by this radar for the provider is nearby.
     * Matching Pokémon emit a particle.
     *
     * @return `true` if a radar-spawned Pokémon is within 32 blocks, `false` otherwise.
     */
    fun isRadarSpawnedNearby(): Boolean {
        // This throws if called before tick has assigned a provider.
        val provider = provider!!
        val world = provider.method_37908()
        // The box is grown by 32 blocks in each direction.
        val box = this.provider!!.method_5829().method_1014(32.0)
        val entities = world.method_18467(PokemonEntity::class.java, box)

        // any stops at the first match, so only the first owned match emits a particle on a given
        // call.
        return entities.any {
            // Species are compared by identifier path only, so the namespace is ignored.
            if (it.pokemon.species.resourceIdentifier.method_12832() == examplePokemon.species.resourceIdentifier.method_12832() &&
                it.pokemon.aspects.contains("radar_spawned")) {
                // Only the provider's own spawns count. This looks for the provider's UUID string,
                // which trySpawn adds with method_5780, and matching Pokémon owned by others give
                // no particle.
                val hasPermission = it.method_5752().contains(this.provider!!.method_5667().toString())
                if (hasPermission) {
                    (it.method_37908() as class_3218).sendParticlesServer(
                        class_2398.field_29645,
                        it.method_19538(),
                        1,
                        class_243(it.method_5829().method_17939(), it.method_5829().method_17940(), it.method_5829().method_17941()),
                        1.0
                    )
                }
                hasPermission
            } else false
        }
    }

    /**
     * Attempts to spawn a Pokémon near the provider.
     * If a spawn location is found, tags the new Pokémon with the provider's UUID,
     * marks it as radar-spawned and plays spawn sounds.
     *
     * @return `true` if the example Pokémon can spawn for the provider, `false` otherwise.
     */
    fun trySpawn(): Boolean {
        // The result reports only whether the species may spawn. It is still true when no location
        // was found and nothing was spawned.
        val canSpawn = canSpawn(examplePokemon, this.provider!!)

        if (canSpawn) {

            val spawningPokemon = Pokemon.copy(examplePokemon)
            val pokemonEntity = PokemonEntity(provider!!.method_37908(), spawningPokemon)

            val allowSwimming = spawningPokemon.form.behaviour.moving.swim.canBreatheUnderwater
            val allowFlight = spawningPokemon.form.behaviour.moving.fly.canFly
            val allowWalking = !spawningPokemon.form.behaviour.moving.walk.avoidsLand

            // The search uses a range of 24, with movement flags taken from the copied Pokémon's
            // form behaviour.
            val location =
                checkSpawnConditions(pokemonEntity,
                    allowSwimming, allowFlight, allowWalking,
                    24, provider!!.method_23312(), provider!!.method_37908()
                )

            if (location != null) {

                // Block coordinates are used as given, without centring in the block.
                pokemonEntity.method_5814(location.method_10263().toDouble(), location.method_10264().toDouble(), location.method_10260().toDouble())
                pokemonEntity.method_5780(this.provider!!.method_5667().toString())
                PokemonProperties.parse("radar_spawned=true").apply(pokemonEntity)

                // Chain modifiers run before gender assignment, so a gender lock or ratio
                // overrides any gender they set.
                applyChainModifiers(provider!!.method_37908() as class_3218, pokemonEntity.pokemon)

                val genderLockedSpecies = MythicalRadars.config.genderLockedSpecies()
                val resourcePath = pokemonEntity.pokemon.species.resourceIdentifier.method_12832()
                // The lookup key is the species path with no namespace.
                val lockedGender = genderLockedSpecies[resourcePath]
                if (lockedGender != null) {
                    PokemonProperties.parse("gender=$lockedGender").apply(pokemonEntity.pokemon)
                } else {
                    // Assign gender by ratio
                    val genderRatio = pokemonEntity.pokemon.form.maleRatio
                    val checkValue = provider!!.method_37908().field_9229.method_43057()
                    pokemonEntity.pokemon.gender = when {
                        // A ratio of -1 is checked first, so genderless wins over the ratio
                        // comparison.
                        genderRatio == -1f -> Gender.GENDERLESS
                        checkValue <= genderRatio -> Gender.MALE
                        else -> Gender.FEMALE
                    }
                }

                provider!!.method_37908().method_8649(pokemonEntity)
                // This counts only Pokémon actually added to the world, so failed location
                // searches do not use up the limit.
                spawnedCount++

                provider!!.method_37908().method_43129(
                    null,
                    provider!!,
                    class_3417.field_15029,
                    class_3419.field_15248, 1f,
                    1.5f + (provider!!.method_37908().field_9229.method_43057() * .5f)
                )
                provider!!.method_37908().method_43129(
                    null,
                    provider!!,
                    class_3417.field_14703,
                    class_3419.field_15248, 1f,
                    1.5f + (provider!!.method_37908().field_9229.method_43057() * .5f)
                )
            }
        }

        return canSpawn
    }

    /**
     * @return The current chain length.
     */
    fun getChain(): Int = chain.get()

    /**
     * @return The observable holding the chain length.
     */
    fun getChainObservable(): Observable<Int> = chain

    /**
     * Sets the chain length by replacing the observable.
     *
     * @param chain New chain length.
     */
    fun setChain(chain: Int) {
        // This installs a new Observable instead of setting the old one, so anyone holding the
        // result of an earlier getChainObservable stops seeing changes; incrementChain, by
        // contrast, updates the current observable.
        this.chain = Observable.of(chain)
    }

    /**
     * Increases the chain length by 1.
     */
    fun incrementChain() {
        // Reads and writes the current observable, so existing observers are notified.
        this.chain.set(getChain() + 1)
    }

    /**
     * @return The species of the example Pokémon.
     */
    val species: Species
        get() = examplePokemon.species

    /**
     * @return The form name of the example Pokémon.
     */
    val form: String
        get() = examplePokemon.form.name

    /**
     * @return The aspects of the example Pokémon.
     */
    val aspects: Set<String>
        get() = examplePokemon.aspects

    // ---------------------------------------------------------------------------------------------
    // NBT Serialization
    // ---------------------------------------------------------------------------------------------

    /**
     * Saves the radar's state to NBT.
     */
    fun toNbt(): class_2487 {
        val nbt = class_2487()
        val pokemonTag = class_2487()
        examplePokemon.saveToNBT(pokemonTag)
        nbt.method_10566("pokemon", pokemonTag)
        nbt.method_10569("chain", getChain())
        nbt.method_10556("broken", broken)
        nbt.method_10569("spawned_count", spawnedCount)
        return nbt
    }

    companion object {

        /**
         * Checks if the given player has an active radar.
         *
         * @param player The player to check.
         * @return `true` if the player has a non-null radar, `false` otherwise.
         */
        fun hasActiveRadar(player: class_1657): Boolean {
            return ComponentRegistry.RADAR_DATA.get(player).radar != null
        }

        /**
         * Loads a [Radar] instance from the given NBT data.
         *
         * @param nbt The NBT containing serialized radar data.
         * @return A newly created [Radar] instance.
         */
        fun fromNbt(nbt: class_2487): Radar {
            // Keys match those written by toNbt. provider and complete are not stored, so a loaded
            // radar starts with a null provider and complete false.
            val pokemonTag = nbt.method_10562("pokemon")
            val pokemon = Pokemon().loadFromNBT(pokemonTag)
            val chain = nbt.method_10550("chain")
            val broken = nbt.method_10577("broken")
            val spawnedCount = nbt.method_10550("spawned_count")
            // spawnedCount is restored after construction because the constructor does not take
            // it.
            return Radar(pokemon, Observable.of(chain), broken).also { it.spawnedCount = spawnedCount }
        }

        // ---------------------------------------------------------------------------------------------
        // Format Chain Mods
        // ---------------------------------------------------------------------------------------------

        fun formatIvRangeValues(): Map<IntRange, Int> {
            // Expects comma-separated "start-end:value" entries, for example "0-9:2, 10-19:3".
            // Spaces inside fields are removed. A missing ":" or "-", or a non-number, throws.
            // Negative bounds cannot be written because "-" splits the range.
            val ivs: String = MythicalRadars.config.ivRangeValues()
            val ivSubString = ivs.split(",")
            val ivMap = mutableMapOf<IntRange, Int>()

            for (i in ivSubString) {
                i.replace(" ", "")
                val ivSplit = i.split(":")
                val ivRange = ivSplit[0].replace(" ", "").split("-")
                val ivStart = ivRange[0].replace(" ", "").toInt()
                val ivEnd = ivRange[1].replace(" ", "").toInt()
                val ivValue = ivSplit[1].replace(" ", "").toInt()

                ivMap[IntRange(ivStart, ivEnd)] = ivValue
            }

            return ivMap
        }

        fun formatHiddenAbilityChance(): Map<IntRange, Float> {
            val hiddenAbilityChance: String = MythicalRadars.config.hiddenAbilityChance()
            val hiddenAbilitySubString = hiddenAbilityChance.split(",")
            val hiddenAbilityMap = mutableMapOf<IntRange, Float>()
            for (i in hiddenAbilitySubString) {
                i.replace(" ", "")
                val hiddenAbilitySplit = i.split(":")
                val hiddenAbilityRange = hiddenAbilitySplit[0].replace(" ", "").split("-")
                val hiddenAbilityStart = hiddenAbilityRange[0].replace(" ", "").toInt()
                val hiddenAbilityEnd = hiddenAbilityRange[1].replace(" ", "").toInt()
                // An entry like "1/512" becomes 1f / 512, about 0.00195, and a bare "4" becomes
                // 0.25. A "0" gives Infinity, so every roll succeeds.
                val hiddenAbilityValue = 1f / hiddenAbilitySplit[1].replace(" ", "").replace("1/", "").toFloat()
                hiddenAbilityMap[IntRange(hiddenAbilityStart, hiddenAbilityEnd)] = hiddenAbilityValue
            }

            return hiddenAbilityMap
        }

        fun formatShinyChance(): Map<IntRange, Float> {
            val shinyChance: String = MythicalRadars.config.shinyChance()
            val shinySubString = shinyChance.split(",")
            val shinyMap = mutableMapOf<IntRange, Float>()
            for (i in shinySubString) {
                i.replace(" ", "")
                val shinySplit = i.split(":")
                val shinyRange = shinySplit[0].replace(" ", "").split("-")
                val shinyStart = shinyRange[0].replace(" ", "").toInt()
                val shinyEnd = shinyRange[1].replace(" ", "").toInt()
                val shinyValue = 1f / shinySplit[1].replace(" ", "").replace("1/", "").toFloat()
                shinyMap[IntRange(shinyStart, shinyEnd)] = shinyValue
            }

            return shinyMap
        }
    }

    /**
     * Applies chain-based modifiers (IV values, shiny chance, hidden ability chance)
     * to the given Pokémon.
     *
     * @param level   The server-level context (for random checks).
     * @param pokemon The Pokémon to receive the modifiers.
     */
    fun applyChainModifiers(level: class_3218, pokemon: Pokemon) {

        // IV Ranges
        for (ivRange in formatIvRangeValues()) {
            // Ranges are inclusive at both ends and are re-read from config on every spawn. If
            // ranges overlap, every matching range applies, and the last one wins for IVs.
            if (ivRange.key.first <= getChain() && getChain() <= ivRange.key.last) {
                val ivs = Cobblemon.statProvider.createEmptyIVs(ivRange.value)
                ivs.forEach {
                    pokemon.ivs[it.key] = it.value
                }
            }
        }

        // Shiny
        for (shinyRange in formatShinyChance()) {
            // Each overlapping range that matches rolls again, so overlaps add extra shiny
            // chances.
            if (shinyRange.key.first <= getChain() && getChain() <= shinyRange.key.last) {
                // A roll strictly below the chance succeeds.
                if (level.field_9229.method_43057() < shinyRange.value) {
                    PokemonProperties.parse("shiny=yes").apply(pokemon)
                }
            }
        }

        // Hidden Ability
        for (hiddenAbilityRange in formatHiddenAbilityChance()) {
            // As with shiny, each matching range gets its own roll.
            if (hiddenAbilityRange.key.first <= getChain() && getChain() <= hiddenAbilityRange.key.last) {
                if (level.field_9229.method_43057() < hiddenAbilityRange.value) {
                    PokemonProperties.parse("hiddenability").apply(pokemon)
                }
            }
        }
    }

}
