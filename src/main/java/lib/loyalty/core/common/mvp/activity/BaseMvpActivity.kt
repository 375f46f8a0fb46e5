package lib.loyalty.core.common.mvp.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity driven by a presenter: the presenter comes from providePresenter() during onCreate.
 */
abstract class BaseMvpActivity<V, P : Any> : AppCompatActivity() {

    /**
     * Reading this before onCreate has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: P

    abstract fun providePresenter(): P

    abstract fun createPresenterFactory(): MvpPresenterFactory<V>

    /**
     * The state the view reads back: the presenter itself.
     */
    open fun getViewState(): Any? = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so code reached from the superclass call cannot read
        // presenter yet.
        presenter = providePresenter()
    }
}
