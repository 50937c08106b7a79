package proevent

/** Builds pro events; holds the validator of their custom data. */
class ProEventFactory(val dataValidator: ProEventDataValidator)
