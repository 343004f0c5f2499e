package app.typefilter

import model.Element

/** An element of the first kind, kept by TypeCastFunction.castToPrimary. */
interface PrimaryElement : Element

/** An element of the second kind, kept by TypeCastFunction.castToSecondary. */
interface SecondaryElement : Element
