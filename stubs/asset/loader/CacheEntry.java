// Stands in for androidx.profileinstaller's DexProfileData (one dex file's profile entry).
package asset.loader;

/**
 * Has no members, unlike androidx's DexProfileData, which carries a dex file's profile data.
 */
public final class CacheEntry {
}
