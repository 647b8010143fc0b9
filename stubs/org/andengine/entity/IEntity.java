// Stand-in for AndEngine (GLES2): what the game asks of any entity it holds by this type.
package org.andengine.entity;

public interface IEntity {

	void setVisible(boolean pVisible);

	boolean isVisible();

	boolean isDisposed();

	void dispose();
}
