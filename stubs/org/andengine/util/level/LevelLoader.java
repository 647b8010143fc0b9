// Stand-in for AndEngine (GLES2): parses a level XML asset with SAX and calls the loader registered
// for each element's name.
package org.andengine.util.level;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class LevelLoader {

	private final HashMap<String, IEntityLoader> mEntityLoaders = new HashMap<String, IEntityLoader>();
	private String mAssetBasePath = "";

	public void setAssetBasePath(final String pAssetBasePath) {
		// Unlike AndEngine, which rejects a base path that is neither empty nor ending in '/',
		// this stub stores any value and prefixes it unchanged to each asset path.
		this.mAssetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(final String pEntityName, final IEntityLoader pEntityLoader) {
		this.mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		final InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath);
		try {
			final org.xml.sax.XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			reader.setContentHandler(new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName,
						final Attributes pAttributes) {
					final String name = pLocalName.length() > 0 ? pLocalName : pQualifiedName;
					final IEntityLoader entityLoader = LevelLoader.this.mEntityLoaders.get(name);
					if (entityLoader != null) {
						entityLoader.onLoadEntity(name, pAttributes);
					}
				}
			});
			reader.parse(new InputSource(in));
		} catch (final IOException e) {
			throw e;
		} catch (final Exception e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}
}
