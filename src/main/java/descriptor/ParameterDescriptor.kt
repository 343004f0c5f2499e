package descriptor

import declarations.Declaration

/**
 * A value parameter of a function.
 */
interface ParameterDescriptor : Declaration
