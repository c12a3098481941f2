// Stand-in of software.bernie.geckolib.core.animation.AnimationController (GeckoLib 4.x): keeps the current RawAnimation
// and a State, asks its handler each process() and steps the stages in time: each play-once stage lasts the length its
// animation file gives, a loop stage runs until replaced, and an animation whose file lacks a stage plays nothing.
package software.bernie.geckolib.core.animation;

import javax.annotation.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.GeoModel;

public class AnimationController<T extends GeoAnimatable> {
	protected final T animatable;
	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	protected int transitionLength;
	protected State animationState = State.STOPPED;
	@Nullable
	protected RawAnimation currentRawAnimation;
	protected boolean needsAnimationReload;
	private double lastTick;
	private double startTick;
	private boolean finished;
	@Nullable
	private GeoModel<T> lastModel;
	/** Ticks the current animation runs before it stops: its play-once stages, endless from a loop stage on. */
	private double length;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLength = transitionTickTime;
		this.stateHandler = animationHandler;
	}

	public String getName() {
		return name;
	}

	public State getAnimationState() {
		return animationState;
	}

	@Nullable
	public RawAnimation getCurrentRawAnimation() {
		return currentRawAnimation;
	}

	public void forceAnimationReset() {
		this.needsAnimationReload = true;
	}

	public void stop() {
		this.animationState = State.STOPPED;
	}

	/** Starts the animation (through a transition) unless it is the one already set and no reset was forced. */
	public void setAnimation(@Nullable RawAnimation rawAnimation) {
		if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
			stop();
			return;
		}
		if (needsAnimationReload || !rawAnimation.equals(currentRawAnimation)) {
			double length = 0;
			for (RawAnimation.Stage stage : rawAnimation.getAnimationStages()) {
				Animation animation = lastModel.getAnimation(animatable, stage.animationName());
				if (animation == null) {
					this.currentRawAnimation = null;
					stop();
					return;
				}
				length += stage.loopType() == Animation.LoopType.LOOP ? Double.POSITIVE_INFINITY : animation.length();
			}
			this.length = length;
			this.currentRawAnimation = rawAnimation;
			this.animationState = State.TRANSITIONING;
			this.startTick = lastTick;
			this.needsAnimationReload = false;
			this.finished = false;
		}
	}

	/** One animation frame of the model at the given animation tick: transition, handler, then stage timing. */
	public void process(GeoModel<T> model, AnimationState<T> state, double tick) {
		this.lastModel = model;
		this.lastTick = tick;
		if (animationState == State.TRANSITIONING && tick - startTick >= transitionLength) {
			this.animationState = State.RUNNING;
			this.startTick = tick;
		}
		PlayState playState = stateHandler.handle(state);
		if (playState == PlayState.STOP || currentRawAnimation == null) {
			this.animationState = State.STOPPED;
			return;
		}
		if (animationState == State.STOPPED && !finished) {
			this.animationState = State.RUNNING;
			this.startTick = tick;
		}
		if (animationState == State.RUNNING && tick - startTick >= length) {
			this.animationState = State.STOPPED;
			this.finished = true;
		}
	}

	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
