// Stand-in for the ad SDK's controller type (an ad service, not rebuilt); not shipped in the jar.
package cn.sirius.nga.properties;

public interface NGAdController {
}
