/*
 * Checks and requests Android runtime permissions. Two static checks use PermissionChecker against
 * a Context to report whether any, or all, of a set of permissions are granted. The Builder
 * collects an Activity or a Fragment, a permission list and an optional request code.
 * requestRequirePermissions then checks each permission and, if at least one is not granted, asks
 * for the whole list through ActivityCompat or the fragment's requestPermissions, so the results
 * arrive in that component's permission callback.
 */
package br.com.melrevia.androidapp.app;

import static androidx.core.content.PermissionChecker.PERMISSION_GRANTED;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import br.com.melrevia.androidapp.ui.helper.ReqCode;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Returns true at the first granted permission; with no permissions the loop never runs and
     * the result is false, and any exception from the check is printed and also gives false.
     */
    public static boolean checkPermissionsWithOr(final Context context, String... permissions){
        try{
            for (String permission : permissions){
                int permissionStatus = PermissionChecker.checkSelfPermission(context,permission);
                if (permissionStatus == PERMISSION_GRANTED)
                    return true;
            }
            return false;
        }catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false at the first permission that is not granted; with no permissions the loop
     * never runs and the result is true.
     */
    public static boolean checkPermissionsWithAnd(final Context context, String... permissions) {
        try{
            for (String permission : permissions){
                int permissionStatus = PermissionChecker.checkSelfPermission(context,permission);
                if (permissionStatus != PERMISSION_GRANTED)
                    return false;
            }
            return true;
        }catch(Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private static void checkPermissions(Activity activity, Fragment fragment, final List<String> permissionList, int requestCode) {
        // -1 is the Builder's unset value and maps to ReqCode.DEFAULT_FEATURES_PERMISSIONS_REQ.
        requestCode = (requestCode == -1 ? ReqCode.DEFAULT_FEATURES_PERMISSIONS_REQ : requestCode);
        // Collects only the permissions that are not granted; it decides whether a request is
        // made, while the request itself passes the full permissionList.
        List<String> permissions = new ArrayList<>();
        for (int index = 0, size = permissionList.size(); index < size; index++) {
            // For a fragment the check runs against its host activity via requireActivity, which
            // throws if the fragment is not attached; requestRequirePermissions catches and logs
            // that exception.
            int permissionStatus = (fragment != null ?
                    PermissionChecker.checkSelfPermission(fragment.requireActivity(), permissionList.get(index))
                    : PermissionChecker.checkSelfPermission(activity, permissionList.get(index)));
            checkSpecificPermission(permissions,permissionList.get(index), permissionStatus);
        }

        if (!permissions.isEmpty()) {
            requestPermissions(activity, fragment, permissionList, requestCode);
        }
    }

    private static void requestPermissions(Activity activity, Fragment fragment, List<String> permissionList, int requestCode) {
        if (fragment != null) {
            fragmentRequestPermissions(fragment,permissionList,requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
        }
    }

    private static void fragmentRequestPermissions(Fragment fragment, List<String> permissionList, int requestCode) {
        // A nested fragment sends the request through its parent fragment, so the parent receives
        // the result under the given request code.
        if (fragment.getParentFragment() != null) {
            fragment.getParentFragment().requestPermissions(permissionList.toArray(new String[permissionList.size()]),requestCode);
        } else {
            fragment.requestPermissions(permissionList.toArray(new String[permissionList.size()]),requestCode);
        }
    }

    private static void checkSpecificPermission(List<String> permissions, String permission, int permissionStatus) {
        if (permissionStatus != PERMISSION_GRANTED) {
            permissions.add(permission);
        }
    }

    public static class Builder {
        private Activity activity;
        private Fragment fragment;
        private List<String> permissions;
        private int requestCode = -1;

        /**
         * Each constructor fills only one of activity or fragment, and wherever both are tested
         * below a non-null fragment is chosen.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Replaces any list built so far by addPermission; later addPermission calls append to
         * this same list object.
         */
        public Builder setPermissions(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermission(String permission) {
            if (this.permissions == null) {
                this.permissions = new ArrayList<>();
            }
            this.permissions.add(permission);
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * If no permission was set or added, permissions is null and checkPermissions fails on
         * size(); that exception is caught here and only logged, so no request is made.
         */
        public void requestRequirePermissions() {
            try {
                checkPermissions(activity, fragment, permissions, requestCode);
            } catch (Exception e) {
                Log.e("Permission", "Não foi possível verificar as permissões. e:" + e.toString());
            }
        }
    }
}
