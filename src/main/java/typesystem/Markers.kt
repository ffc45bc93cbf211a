package typesystem

// The type-system markers that kotlin-reflect's types.model has no counterpart for.

interface TypeMarker

/**
 * Has no members: it only marks a type as a type-checker context.
 */
interface TypeCheckerContextMarker

interface SimpleTypeConstructorMarker
