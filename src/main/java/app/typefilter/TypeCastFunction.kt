package app.typefilter

import model.Element

class TypeCastFunction(val kind: Int) : (Element) -> Element? {
    // Kind 0 keeps PrimaryElement, any other kind keeps SecondaryElement; everything else maps to null
    override fun invoke(o: Element): Element? = when (kind) {
        0 -> if (o is PrimaryElement) o else null
        else -> if (o is SecondaryElement) o else null
    }

    companion object {
        @JvmField val castToPrimary = TypeCastFunction(0)
        @JvmField val castToSecondary = TypeCastFunction(1)
    }
}
