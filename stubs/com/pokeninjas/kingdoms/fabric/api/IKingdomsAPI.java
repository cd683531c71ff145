// Stand-in for the Kingdoms API: absent (null) unless the game starts with -Dkingdoms.serverType=NAME, a server of that type.
package com.pokeninjas.kingdoms.fabric.api;

import com.pokeninjas.common.api.enums.ServerType;

public interface IKingdomsAPI {
    ManagementProvider getManagementProvider();

    static IKingdomsAPI getInstance() {
        String serverType = System.getProperty("kingdoms.serverType");
        return serverType == null ? null : () -> () -> ServerType.valueOf(serverType);
    }

    interface ManagementProvider {
        ServerType getServerType();
    }
}
