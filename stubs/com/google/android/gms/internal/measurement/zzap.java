// Stand-in for a Google measurement internal: a value of its expression language.
package com.google.android.gms.internal.measurement;

public class zzap {
}
