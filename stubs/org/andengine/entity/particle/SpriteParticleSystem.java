// Stand-in for AndEngine (GLES2): a particle system. The game only declares one, so it holds nothing.
package org.andengine.entity.particle;

public class SpriteParticleSystem {
}
