// Stand-in for the Miaodou door-lock SDK's MDActionListener (com.hzblzx.miaodou.sdk), which no
// registry serves: the callbacks of a scan and an opening (names as the app spells them).
package com.hzblzx.miaodou.sdk.core.bluetooth;

import com.hzblzx.miaodou.sdk.core.model.BigSurprise;
import com.hzblzx.miaodou.sdk.core.model.MDVirtualKey;

import java.util.List;

public interface MDActionListener {
    void scaningDevices();

    void onDisconnect();

    void onOpendoorGetSurpirsed(List<BigSurprise> list);

    void findAvaliableKey(MDVirtualKey key);

    void onComplete(int type, MDVirtualKey key);

    void onError(int type, int errorCode);

    void onError(int type, int errorCode, MDVirtualKey key);
}
