// Stand-in for Cardinal Components API 5's RespawnCopyStrategy.
package dev.onyxstudios.cca.api.v3.entity;

public enum RespawnCopyStrategy {
    /**
     * CCA has further strategies, such as NEVER_COPY, which this stub cannot express.
     */
    ALWAYS_COPY
}
