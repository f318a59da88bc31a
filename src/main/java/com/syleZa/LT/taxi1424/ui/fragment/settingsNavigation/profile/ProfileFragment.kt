package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profile

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.model.ProfileItem
import com.syleZa.LT.taxi1424.data.repository.model.OrderSecondaryScreen
import com.syleZa.LT.taxi1424.databinding.FragmentProfileBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsScreen
import com.syleZa.LT.taxi1424.ui.navigation.SecondaryScreen
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import com.nostra13.universalimageloader.core.ImageLoader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment<FragmentProfileBinding>(), ListItemClickedListener<ProfileItem> {
    companion object {

        // Request code for selecting an image from the gallery
        private const val IMAGE_PICK_CODE = 1000
    }

    private val viewModel: ProfileViewModel by viewModel()

    private var isOrderInProgress = false
    // Adapter for the profile RecyclerView
    private var profileAdapter: ProfileAdapter? = null
    // ActivityResultLauncher for picking an image from the gallery
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>


    override fun layoutRes(): Int  = R.layout.fragment_profile

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileBinding = FragmentProfileBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a view binding nothing is set up.
        val binding = binding ?: return

        // Reset on every view creation. It must hold its value before setOnClickListeners, which
        // reads it immediately, and before the profile observer builds rows.
        isOrderInProgress = false

        initializeImagePicker()
        trackProfileData()
        trackIsProfileChanged()
        trackProfilePicture()
        trackRating()
        setOnClickListeners()

        binding.apply {
            // Set the text for the confirm button and the fragment title
            confirm.confirm.text = translation.getTranslation(R.string.logout)
            title.text = translation.getTranslation(R.string.profile_settings)
            confirm.confirmIcon.isVisible = false

        }
        // If appContext has no value the adapter stays null, and later list updates are dropped by
        // the safe calls.
        profileAdapter = viewModel.appContext.value?.let { ProfileAdapter(it, listOf(), this) }

        binding.profileRecycler.apply{
            layoutManager = LinearLayoutManager(requireContext())
            adapter = profileAdapter
        }

        binding.userPhoto.apply{
            // Rounds every corner by 36 dp converted to pixels.
            shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(convertDpToPx(36)).build()
        }

        // The header is shown only when not opened from the settings flow.
        binding.header.isVisible = viewModel.noOrderSecondaryScreen.value != NoOrderSecondaryScreen.SETTINGS
    }

    private fun trackIsProfileChanged() {
        // A true flag triggers a reload of the profile, which refreshes the list through the
        // profileData observer.
        viewModel.isProfileChanged.observe(viewLifecycleOwner){
            if (it == true) {
                viewModel.loadProfileData()
            }
        }
    }

    private fun trackProfilePicture() {
        viewModel.profilePicture.observe(viewLifecycleOwner) { picture ->
            val binding = binding ?: return@observe
            picture ?: return@observe
            // "empty" marks the absence of a picture, so the current image is kept.
            if(picture == "empty")
                return@observe
            ImageLoader.getInstance().displayImage(picture, binding.userPhoto, profilePhotoLoaderOptions)
        }
    }

    private fun trackProfileData() {
        viewModel.profileData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe

            val items = mutableListOf<ProfileItem>().apply {
                add(ProfileItem(ProfileType.FIRST_NAME, translation.getTranslation(R.string.name), data.firstName))
                add(ProfileItem(ProfileType.LAST_NAME, translation.getTranslation(R.string.last_name), data.lastName))
                add(ProfileItem(ProfileType.EMAIL, translation.getTranslation(R.string.email), data.email, isEmailVerified = data.isEmailVerified))
                add(ProfileItem(ProfileType.PHONE, translation.getTranslation(R.string.phone), data.phone))

                // The delete-account row is offered only when no order is in progress.
                if (!isOrderInProgress) add(
                    ProfileItem(ProfileType.DELETE_ACCOUNT, translation.getTranslation(R.string.delete_account))
                )
            }

            profileAdapter?.updateList(items)
        }
    }

    private fun trackRating() {
        viewModel.clientRate.observe(viewLifecycleOwner){ rate ->
            rate ?: return@observe
            // The item list is unchanged here; existing rows are only rebound.
            profileAdapter?.notifyDataSetChanged()
        }
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return

        binding.userPhoto.setOnClickListener { onImageClicked() }
        binding.addPhoto.setOnClickListener { onAddPhotoClicked() }
        binding.back.setOnClickListener { onBackClicked() }

        binding.confirm.confirm.apply {
            setOnClickListener { onLogoutClick() }
            // Logout is hidden while an order is in progress.
            isVisible = !isOrderInProgress
        }
    }

    /**
     * Called when the user clicks on the user photo.
     * If the SDK version is 33 or higher, it opens the native gallery to select a new image.
     * If the SDK version is lower, it checks for necessary permissions and opens the gallery to select an image.
     */
    private fun onImageClicked() {
        // From API 33 the system photo picker is used, which needs no storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES).apply { type = "image/*" }
            pickImageLauncher.launch(intent)
        }else {
            // Below API 33, reading the returned "_data" path requires READ_EXTERNAL_STORAGE.
            val hasStoragePermission = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            if (hasStoragePermission)
                pickImageFromGallery()
            else
                permissionResult.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Called when the user clicks the add photo button.
     * Opens the image picker to allow the user to choose a new photo.
     */
    private fun onAddPhotoClicked() {
        onImageClicked()
    }

    private fun onBackClicked() {
        // Back closes the secondary screen of whichever flow this fragment belongs to.
        if(isOrderInProgress) viewModel.orderSecondaryScreen.postValue(OrderSecondaryScreen.NONE)
        else viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
    }

    /**
     * The dialog's positive button is labelled "no" and its negative button "yes", so a false
     * emission means the user confirmed logout.
     */
    private fun onLogoutClick() {
        showMainDialog(activity as BaseActivity<*>,
            titleTxt = translation.getTranslation(R.string.logout_question),
            yes = translation.getTranslation(R.string.no),
            no = translation.getTranslation(R.string.yes)
        ).subscribe { value ->
            if (!value) {
                viewModel.auth.clear(true)
                // After clearing auth, every navigation layer is reset to NONE so that no screen
                // from the signed-in session stays open.
                viewModel.navigationController.secondaryScreen.postValue(SecondaryScreen.NONE)
                viewModel.navigationController.noOrderScreen.postValue(NoOrderScreen.NONE)
                viewModel.navigationController.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
                viewModel.navigationController.noOrderDialogScreen.postValue(NoOrderDialogScreen.NONE)
            }
        }
    }

    // Listener for handling item clicks in the RecyclerView
    override fun onItemClicked(obj: ProfileItem) {
        // When opened from settings, edits open settings dialogs; otherwise they open no-order
        // dialogs. PHONE and RATING rows are not clickable.
        when (obj.type) {
            ProfileType.FIRST_NAME -> {
                if (viewModel.noOrderSecondaryScreen.value == NoOrderSecondaryScreen.SETTINGS)
                    viewModel.settingsDialogScreen.postValue(SettingsDialogScreen.NAME)
                else
                    viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.FIRST)
            }
            ProfileType.LAST_NAME -> {
                if (viewModel.noOrderSecondaryScreen.value == NoOrderSecondaryScreen.SETTINGS)
                    viewModel.settingsDialogScreen.postValue(SettingsDialogScreen.LAST_NAME)
                else
                    viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.LAST)
            }
            ProfileType.EMAIL -> {
                if (viewModel.noOrderSecondaryScreen.value == NoOrderSecondaryScreen.SETTINGS)
                    viewModel.settingsDialogScreen.postValue(SettingsDialogScreen.EMAIL)
                else
                    viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.EMAIL)
            }
            ProfileType.DELETE_ACCOUNT -> {
                if (viewModel.noOrderSecondaryScreen.value == NoOrderSecondaryScreen.SETTINGS)
                    viewModel.settingsScreen.postValue(SettingsScreen.DELETE_ACCOUNT)
                else
                    viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.DELETE_ACCOUNT)
            }
            else -> return // Other types don't trigger actions
        }
    }




    /**
     * Handles the result from the image picker.
     *
     * @param requestCode The request code from the image picker.
     * @param resultCode The result code returned from the image picker.
     * @param data The [Intent] containing the selected image data.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results from the pre-33 ACTION_PICK path reach here. This path uploads the picked
        // file as is, without the EXIF rotation and re-encoding done by the launcher path.
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            val path = data?.data?.let { getPath(requireContext(), it) }
            if (path != null) viewModel.sendProfilePic(File(path))
        }
    }

    /**
     * Initializes the image picker for the profile picture.
     * This method registers an activity result launcher for picking images from the gallery.
     * Upon successful image selection, it rotates the image and sends it for upload.
     */
    private fun initializeImagePicker() {
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val imageUri = result.data?.data
                if (imageUri != null) {
                    val path = getPath(requireContext(), imageUri) ?: return@registerForActivityResult
                    // The image is decoded, turned upright per EXIF and re-encoded as JPEG before
                    // upload.
                    val file = convertBitmapToFile(getRotatedImage(path))
                    viewModel.sendProfilePic(file)
                }
            }
        }
    }

    /**
     * Converts a Bitmap to a File.
     * This method creates a new file in the external cache directory and writes
     * the provided Bitmap to that file in JPEG format.
     *
     * @param bitmap The Bitmap to be converted to a File.
     * @return The File object containing the saved Bitmap.
     */
    private fun convertBitmapToFile(bitmap: Bitmap): File {
        // The fixed name means each pick overwrites the previous upload file in the external
        // cache.
        val file = File(requireActivity().externalCacheDir, "image.jpg")
        try {
            val stream = FileOutputStream(file)
            // Quality 100 is the maximum JPEG quality, so the file can be large.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (ignored: Exception) {
            // Exception handling can be added here if necessary
        }
        return file
    }

    private fun getRotatedImage(path: String): Bitmap {
        // Check the rotation of the image and display it properly
        var bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
        try {
            val exif = ExifInterface(path)
            val orientation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            val rotationAngle: Int = exifToDegrees(orientation)
            val matrix = Matrix()
            // Mirrored or transposed orientations map to 0 degrees, so they are left unflipped.
            if (orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                matrix.preRotate(rotationAngle.toFloat())
            }
            // A 4000x3000 photo tagged ROTATE_90 becomes 3000x4000. Filtering smooths the
            // resampled pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Retrieves the file path from the given URI.
     * This method queries the content resolver to get the actual file path
     * associated with the provided URI.
     *
     * @param context The context used to access the content resolver.
     * @param uri The URI of the file to retrieve the path for.
     * @return The file path as a String, or null if it cannot be determined.
     */
    private fun getPath(context: Context, uri: Uri): String? {
        // Reads the MediaStore file-path column. If a provider omits this column,
        // getColumnIndexOrThrow throws IllegalArgumentException.
        val projection = arrayOf("_data")
        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
        var path: String? = null
        // use closes the cursor, also when the column is missing
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(projection[0])
                path = it.getString(columnIndex)
            }
        }
        return path
    }

    /**
     * Permission launcher for requesting permissions.
     * This handles the result of a permission request, either proceeding with the intended action
     * (picking an image from the gallery) or displaying a "Permission denied" message.
     */
    private val permissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it)
                pickImageFromGallery()
            else
                Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
        }

    // Method to pick an image from the gallery
    private fun pickImageFromGallery() {
        // This legacy pick returns through onActivityResult with IMAGE_PICK_CODE, not through
        // pickImageLauncher.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }

    /**
     * Converts EXIF orientation information to degrees.
     * This method takes an integer representing the EXIF orientation
     * and returns the corresponding rotation angle in degrees.
     * The following mappings are used:
     * - 6 (ORIENTATION_ROTATE_90): 90 degrees
     * - 3 (ORIENTATION_ROTATE_180): 180 degrees
     * - 8 (ORIENTATION_ROTATE_270): 270 degrees
     * Any other value returns 0 degrees, indicating no rotation.
     *
     * @param exifOrientation The EXIF orientation as an integer.
     * @return The rotation angle in degrees.
     */
    private fun exifToDegrees(exifOrientation: Int): Int {
        // For example, ORIENTATION_ROTATE_180 (3) gives 180, and ORIENTATION_NORMAL (1) gives 0.
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0 // Default to no rotation
        }
    }
}
