/*
 * Queued analytics task that passes one conditional user property bundle to the owner's service.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

public final class ConditionalPropertyTask extends AnalyticsClient.Task {
    public final Bundle params;
    public final AnalyticsClient owner;

    public ConditionalPropertyTask(AnalyticsClient owner, Bundle params) {
        // A qualified super call is needed because Task is an inner class of AnalyticsClient; true
        // goes to Task's constructor.
        owner.super(true);
        this.owner = owner;
        this.params = params;
    }

    @Override // app.ads.AnalyticsClient.Task
    public final void execute() throws RemoteException {
        // timestamp is a field inherited from Task.
        owner.service.setConditionalUserProperty(params, timestamp);
    }
}
