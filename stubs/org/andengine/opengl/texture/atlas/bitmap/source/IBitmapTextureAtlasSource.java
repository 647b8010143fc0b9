// Stand-in for AndEngine (GLES2): the source of a bitmap in an atlas; here only a type argument.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
