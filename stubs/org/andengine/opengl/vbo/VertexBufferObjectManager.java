// Stand-in for AndEngine (GLES2): holds vertex buffers for the GPU; there is no GPU here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
