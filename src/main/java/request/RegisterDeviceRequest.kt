package request

/** Body of the device registration request. */
data class RegisterDeviceRequest(
    val userId: String,
    val fcmToken: String,
    val bundleId: String
)
