/*
 * Bundles device, platform, brand, type, OS and fcm_token strings; every field is required.
 */
package id.valvovan.data.remote.request

data class TokenRequest (
    var device_id:String,
    var platform:String,
    var brand:String,
    var type:String,
    var os:String,
    var fcm_token:String
)
