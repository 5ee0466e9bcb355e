// Stand-in for TakePhoto's InvokeListener (org.devio.takephoto), which no registry serves: the
// activity sees every call made through the TakePhoto proxy first; WAIT holds the call back.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
