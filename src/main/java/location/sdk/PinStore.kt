package location.sdk

/**
 * Certificate pins by host name: each host maps to the Base64 SHA-256 digests of the public keys
 * it may present. A host without an entry is not pinned.
 */
class PinStore : HashMap<String, java.util.ArrayList<String>>()
