/*
 * Loads images into views with Picasso and makes smaller JPEG copies of image files. load turns
 * the path into a URL, applies the optional fade, scale, placeholder, error and cache settings to
 * one request, then binds it to the view. resize decodes a file, scales it with scaleBitmap
 * keeping the aspect ratio, and writes it to the external cache directory.
 */
package it.melvaro.moonshotdev.analytics;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import it.melvaro.moonshotdev.core.ImageManager;
import it.melvaro.moonshotdev.core.PermissionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PicassoImageLoader implements ImageManager {
	private final Context context;
	private final PermissionManager permissionManager;
	private final Picasso picasso;

	public PicassoImageLoader(Context context, PermissionManager permissionManager, Picasso picasso) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(permissionManager, "permissionManager");
		Intrinsics.checkNotNullParameter(picasso, "picasso");
		this.context = context;
		this.permissionManager = permissionManager;
		this.picasso = picasso;
		new HashMap();
	}

	private final String normalizeUrl(String url) {
		if (!StringsKt.startsWith(url, "http", true) && !StringsKt.startsWith(url, "file:///", true) && !StringsKt.startsWith(url, "content://", true)) {
			if (StringsKt.startsWith(url, "/", false)) {
				url = "file://" + url;
			} else {
				url = "file:///" + url;
			}
		}

		return url;
	}

	@Override
	public void load(String url, ImageView imageView, Drawable placeholder, Drawable errorDrawable, boolean noCache, boolean noFade, ScaleType scaleType) {
		Intrinsics.checkNotNullParameter(url, "url");
		Intrinsics.checkNotNullParameter(imageView, "imageView");
		String normalizedUrl = this.normalizeUrl(url);
		RequestCreator request = this.picasso.load(normalizedUrl);
		if (noFade) {
			request.noFade();
		}

		if (scaleType != null) {
			// Only CENTER_INSIDE and CENTER_CROP are supported; any other non-null scale type
			// throws. Both scale to the view's size (fit), which Picasso requires of them.
			switch (scaleType) {
				case CENTER_INSIDE:
					request.fit().centerInside();
					break;
				case CENTER_CROP:
					request.fit().centerCrop();
					break;
				default:
					throw new NoWhenBranchMatchedException();
			}
		}

		if (placeholder != null) {
			request.placeholder(placeholder);
		}

		if (errorDrawable != null) {
			request.error(errorDrawable);
		}

		if (noCache) {
			// Only the network policy is set; the memory policy stays at its default.
			request.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE);
		}

		request.into(imageView);
	}

	@Override
	public File resize(String path, int maxWidth, int maxHeight, String fileName) throws IOException {
		Intrinsics.checkNotNullParameter(path, "path");
		Intrinsics.checkNotNullParameter(fileName, "fileName");

		Bitmap bitmap;
		if (Build.VERSION.SDK_INT >= 29) {
			ContentResolver resolver = this.context.getContentResolver();
			File sourceFile = new File(path);
			Uri sourceUri = Uri.fromFile(sourceFile);
			InputStream inputStream = resolver.openInputStream(sourceUri);
			try {
				bitmap = BitmapFactory.decodeStream(inputStream);
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
			}
		} else {
			bitmap = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
		}

		// A file that cannot be decoded leaves bitmap null, and this check then throws before
		// anything is written.
		Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
		ByteArrayOutputStream compressedFileByteStream = new ByteArrayOutputStream();
		Bitmap scaledBitmap = this.scaleBitmap(bitmap, maxWidth, maxHeight, true);
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		// The image is compressed to JPEG at quality 70 in memory, then written to <external cache
		// dir>/<fileName>.jpg, overwriting any existing file of that name.
		scaledBitmap.compress(format, 70, compressedFileByteStream);
		StringBuilder compressedFilePathSB = new StringBuilder();
		compressedFilePathSB.append(this.context.getExternalCacheDir());
		compressedFilePathSB.append(File.separator);
		compressedFilePathSB.append(fileName);
		compressedFilePathSB.append(".jpg");
		File compressedFile = new File(compressedFilePathSB.toString());
		compressedFile.createNewFile();
		FileOutputStream outputFileStream = new FileOutputStream(compressedFile);
		outputFileStream.write(compressedFileByteStream.toByteArray());
		outputFileStream.close();
		return compressedFile;
	}

	public Bitmap scaleBitmap(Bitmap bitmap, int width, int height, boolean keepAspectRatio) {
		Intrinsics.checkNotNullParameter(bitmap, "bitmap");
		Bitmap result;
		Bitmap scaled;
		if (keepAspectRatio) {
			scaleToRatio: {
				// For a portrait or square source, the height limit is kept and width is scaled by
				// width/height: 1000x2000 into 800x800 gives 400x800. The int cast truncates, and
				// createScaledBitmap rejects a side that truncates to 0.
				if (bitmap.getWidth() <= bitmap.getHeight()) {
					float ratio = (float)bitmap.getWidth() / (float)bitmap.getHeight();
					width = (int)((float)width * ratio);
					scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
					result = scaled;
					Intrinsics.checkNotNullExpressionValue(scaled, "if (bitmap.width > bitma…ight, true)\n            }");
					break scaleToRatio;
				}

				// For a landscape source, width is kept and height is scaled by height/width:
				// 2000x1000 into 800x800 gives 800x400.
				float ratio = (float)bitmap.getHeight() / (float)bitmap.getWidth();
				height = (int)((float)height * ratio);
				scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
				result = scaled;
				Intrinsics.checkNotNullExpressionValue(scaled, "if (bitmap.width > bitma…ight, true)\n            }");
			}
		} else {
			// Without keepAspectRatio, the bitmap is stretched to exactly width by height.
			scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
			result = scaled;
			Intrinsics.checkNotNullExpressionValue(scaled, "Bitmap.createScaledBitma…map, width, height, true)");
		}

		return result;
	}

}
