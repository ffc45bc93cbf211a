/*
 * Adds no members to `TypeMarker`. It only gives captured types a distinct type, which
 * `getTypeParameterOfCaptured` requires.
 */
package typesystem

interface CapturedTypeMarker : TypeMarker
