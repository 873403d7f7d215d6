// Stand-in for the ad SDK's banner listener (an ad service, not rebuilt); not shipped in the jar.
package cn.sirius.nga.properties;

public interface NGABannerListener extends NGAdListener {
}
