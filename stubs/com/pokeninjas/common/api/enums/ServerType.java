// Stand-in for the Kingdoms API's ServerType: the kinds of server of the network.
package com.pokeninjas.common.api.enums;

public enum ServerType {
    HUB,
    KINGDOMS,
    EVENT
}
