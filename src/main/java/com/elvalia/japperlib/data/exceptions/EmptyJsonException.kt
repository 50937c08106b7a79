package com.elvalia.japperlib.data.exceptions

/**
 * Exception carrying the path of a json file that was read but held no content, with the path
 * included in its message.
 */
class EmptyJsonException(jsonPath: String) : Exception("Given asset json file is empty: $jsonPath")
