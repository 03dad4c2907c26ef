/*
 * Runnable that holds a service and an event and, when run, passes the event and the result of
 * do__4.final__2() to g on the object returned by do__4.implements__2().
 */
package exam.support;

import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DynamiteTask implements Runnable {
    public final zzdi event;
    public final AppMeasurementDynamiteService service;

    @Override
    public final void run() {
        service.do__4.implements__2().g(event, service.do__4.final__2());
    }

    public DynamiteTask(AppMeasurementDynamiteService service, zzdi event) {
        this.event = event;
        this.service = service;
    }
}
