// Stand-in for the cast framework's feature list.
package com.google.android.gms.internal.cast;

public enum zzpb {
    CAST_DEFAULT_MEDIA_ROUTER_DIALOG
}
