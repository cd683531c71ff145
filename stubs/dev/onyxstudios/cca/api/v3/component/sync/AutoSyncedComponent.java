// Stand-in for Cardinal Components API 5's AutoSyncedComponent: a component that sync hands to the client.
package dev.onyxstudios.cca.api.v3.component.sync;

public interface AutoSyncedComponent {
}
