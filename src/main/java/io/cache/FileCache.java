/*
 * Persists one object in a single file using Java object streams, with an injected serializer
 * converting between the object and the form actually written. Reads, writes and removes each lock
 * on the interned absolute path string, so instances in the same JVM pointing at the same path do
 * not interleave. Failures while reading or writing are logged at debug level and swallowed: read
 * then yields null and write returns normally.
 */
package io.cache;

import io.sdk.io.CacheStore;
import io.sdk.io.ObjectSerializer;
import io.sdk.logging.LogFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.text.StringDecoder;

/**
 * File-based caching implementation using {@link File}.
 *
 * @param <T> class of the object that is being cached
 */
public final class FileCache<T> implements CacheStore<T>
{
	/**
	 * Close failures are logged as warnings rather than thrown, so a cleanup step in a finally
	 * block never replaces the outcome of the work before it.
	 */
	private static void closeQuietly(Closeable closeable) {
		try
		{
			if (closeable != null) {
				closeable.close();
			}
		} catch (Exception e)
		{
			LogFactory.getLogger().warn( StringDecoder.getString("qq1at"), e);
		}
	}

	private final File file;
	private final ObjectSerializer<T> serializer;

	public FileCache(File file, ObjectSerializer<T> serializer)
	{
		this.file = file;
		this.serializer = serializer;
	}

	@Override
	public final boolean exists()
	{
		return file.exists();
	}

	@Override
	@Nullable
	public final T read()
	{
		synchronized (file.getAbsolutePath().intern())
		{
			if (!file.exists())
			{
				LogFactory.getLogger().debug(MessageFormat.format("{0} doesn't exist; skipping read",
						file.getAbsolutePath()));
				// A missing file gives null, the same result as a failed read, so callers must use
				// exists() to tell the two apart.
				return null;
			}
			FileInputStream fileInputStream = null;
			ObjectInputStream input = null;
			T object = null;
			try
			{
				fileInputStream = new FileInputStream(file);
				input = new ObjectInputStream(fileInputStream);
				object = serializer.deserialize(input.readObject());
			} catch (Exception e)
			{
				LogFactory.getLogger().debug("error while reading object", e);
			} finally
			{
				closeQuietly(input);
				closeQuietly(fileInputStream);
			}
			return object;
		}
	}

	@Override
	public final void remove()
	{
		synchronized (file.getAbsolutePath().intern()) {
			if (file.exists()) {
				if (!file.delete()) {
					LogFactory.getLogger().warn(MessageFormat.format("failed to delete file {0}",
							file));
				}
			}
		}
	}

	@Override
	public final void write(@Nonnull T object)
	{
		synchronized (file.getAbsolutePath().intern())
		{
			FileOutputStream fileOutputStream = null;
			ObjectOutputStream output = null;
			try
			{
				File parent = file.getParentFile();
				// Missing parent directories are created first; if that fails, the thrown
				// IOException is caught below and only logged.
				if (!parent.exists() && !parent.mkdirs())
				{
					throw new IOException(MessageFormat.format("Directory {0} cannot be created", parent));
				}
				fileOutputStream = new FileOutputStream(file);
				output = new ObjectOutputStream(fileOutputStream);
				output.writeObject(serializer.serialize(object));
			} catch (Exception e)
			{
				LogFactory.getLogger().debug("error while writing object", e);
			} finally
			{
				closeQuietly(fileOutputStream);
				closeQuietly(output);
			}
		}
	}
}
