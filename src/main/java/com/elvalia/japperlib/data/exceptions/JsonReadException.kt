package com.elvalia.japperlib.data.exceptions

/**
 * Exception carrying the path of a json file that could not be read, with the path included in its
 * message.
 */
class JsonReadException(jsonPath: String) : Exception("Can not read given json asset file: $jsonPath")
