/*
 * Module version policy that prefers a locally bundled module and looks for a remote one only when
 * no local version exists.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoader implements DynamiteModule.VersionPolicy {
    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions loader) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = loader.getLocalVersion(context, moduleName);
        // A nonzero local version wins outright and the remote version is never queried; -1 is the
        // DynamiteModule prefer-local selection.
        if (result.localVersion != 0) {
            result.selection = -1;
        } else {
            result.remoteVersion = loader.getRemoteVersion(context, moduleName, true);
            // Remote selection is 1. If both versions are 0, selection keeps its default 0 and no
            // module is chosen; for example, local 0 and remote 5 give selection 1.
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }
        return result;
    }
}
