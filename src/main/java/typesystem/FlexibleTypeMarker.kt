/*
 * Adds no members to `TypeMarker`. `asFlexibleType` produces it and `getArgumentOfFlexible`
 * consumes it.
 */
package typesystem

interface FlexibleTypeMarker : TypeMarker
