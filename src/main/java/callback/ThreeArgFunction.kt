package callback

/** A callback that takes three strings (e.g. PaymentFunction, given the parts of a response URL). */
typealias ThreeArgFunction = Function3<String, String, String, Unit>
