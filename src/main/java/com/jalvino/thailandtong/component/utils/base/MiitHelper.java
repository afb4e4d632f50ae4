/*
 * Asks the MdidSdk for device identifiers and passes them on to listeners. getDeviceIds starts the
 * SDK through MdidSdkHelper with this object as the callback. The SDK then calls OnSupport with an
 * IdSupplier, which is read for UDID, OAID, VAID and AAID, logged and shut down. The UDID goes to
 * the UUIDUpdater given in the constructor, and a combined text goes to an AppIdsUpdater when one
 * is set.
 */
package com.jalvino.thailandtong.component.utils.base;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.bratetra.basecomponet.common.utils.data.XLog;

public class MiitHelper implements IIdentifierListener {

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
    public interface UUIDUpdater {
        void OnUUIDAvalid(String uuid);
    }

    private AppIdsUpdater _listener;
    private UUIDUpdater uuid_listern;

    public MiitHelper(UUIDUpdater listener) {
        uuid_listern = listener;
    }

    public void getDeviceIds(Context cxt) {
        int ret = 0;

        long timeCost = System.currentTimeMillis();
        // The SDK's return code is only logged; the identifiers themselves reach the code through
        // OnSupport, not through this value.
        ret = CallFromReflect(cxt);
        timeCost = System.currentTimeMillis() - timeCost;
        XLog.e(getClass().getSimpleName(),"return value: " + String.valueOf(ret));
        return;
    }

    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, this);
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        // A null supplier means no identifiers can be read, so neither listener is called.
        if (idSupplier == null) {
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        String udid = idSupplier.getUDID();

        // Builds one line per value, for example "OAID: <value>", after a first line that reports
        // the SDK's support flag.
        String ids = "support: " + (b?"true":"false") + "\n"
                + "UDID: " + udid + "\n"
                + "OAID: " + oaid + "\n"
                + "VAID: " + vaid + "\n"
                + "AAID: " + aaid + "\n";

        if(ids != null && !ids.equals("")){
            XLog.e("msa_idstext",ids);
        }

        // All values were copied into locals above, so the supplier is released before the
        // listeners run.
        idSupplier.shutDown();

        if (_listener != null) {
            _listener.OnIdsAvalid(ids);
        }
        if (uuid_listern != null) {
            uuid_listern.OnUUIDAvalid(udid);
        }
    }
}
