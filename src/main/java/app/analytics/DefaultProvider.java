/*
 * Final subclass of j_2 that adds no members of its own.
 */
package app.analytics;

import com.flurry.sdk.j_2;

public final class DefaultProvider extends j_2 {}
