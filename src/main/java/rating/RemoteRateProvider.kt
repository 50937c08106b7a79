package rating

/**
 * Provider of the rate dialog's remote settings, held by RateDialogHelper.
 */
class RemoteRateProvider
