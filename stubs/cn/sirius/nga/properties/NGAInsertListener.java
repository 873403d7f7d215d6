// Stand-in for the ad SDK's insert listener (an ad service, not rebuilt); not shipped in the jar.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
