package com.elvalia.japperlib.core;

import mapper.CombineMapper;

/**
 * This class is used to map Json model to data (JsonModel -> DataModel).
 *
 * @param <JsonModel> type of json object that you want to process.
 * @param <DataModel> type of data object that you want to map.
 */
public final class JsonModelMapping<JsonModel, DataModel> {


  /**
   * Fields are assigned as given, with no null checks, so a null prefix or suffix is accepted
   * here.
   */
  public JsonModelMapping(String keyPrefix, String keySuffix,
      CombineMapper<JsonModel, DataModel> converter, Class<JsonModel> modelType) {
    this.keyPrefix = keyPrefix;
    this.keySuffix = keySuffix;
    this.converter = converter;
    this.modelType = modelType;
  }

  /**
   * Prefix to apply to key.
   */
  public final String keyPrefix;

  /**
   * Suffix to apply to key.
   */
  public final String keySuffix;

  /**
   * Converter function to map from JsonModel type to DataModel type.
   */
  public final CombineMapper<JsonModel, DataModel> converter;

  /**
   * The json model class type.
   */
  public final Class<JsonModel> modelType;

  /**
   * Full key is keyPrefix + keySuffix.
   */
  public String getFullKey() {
    // Plain concatenation with no separator. For example, prefix "filter_" and suffix "list" give
    // "filter_list". A null part becomes the text "null".
    return keyPrefix + keySuffix;
  }
}
