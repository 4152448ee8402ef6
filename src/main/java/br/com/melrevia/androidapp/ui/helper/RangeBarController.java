/*
 * Maps a numeric range onto the tick indices of a RangeBar. The constructor picks a StepMode from
 * the size of the range, counts the ticks and gives that count to the bar. getIndexByValue and
 * getValueByIndex then convert between values and ticks using that mode, minValue and tickCount.
 * Fixed modes use even steps; MUTABLE_STEP builds values tick by tick from minValue through
 * MutableSteps, with steps that grow coarser as values rise.
 */
package br.com.melrevia.androidapp.ui.helper;

import com.edmodo.rangebar.RangeBar;

public class RangeBarController {

	private static final int MAX_TICK_COUNT = 100;
	
	/**
	 * Entries are tried in declaration order, and the first whose step keeps the sum below its
	 * limit is used; the last entry has no limit, so it covers everything beyond.
	 */
	enum MutableSteps{
		HUNDRED_STEP(100,1000),
		FIVE_HUNDRED_STEP(500,5000),
		THOUSAND_STEP(1000,40000),
		FIVE_THOUSAND_STEP(5000, 80000),
		TEN_THOUSAND_STEP(10000, 300000),
		FIFTY_THOUSAND_STEP(50000, 500000),
		HUNDRED_THOUSAND_STEP(100000, null);

		private final int step;
		private final Integer stepValueLimit;

		private MutableSteps(int step, Integer stepValueLimit) {
			this.step = step;
			this.stepValueLimit = stepValueLimit;
		}

		public int getStep() {
			return step;
		}

		public Integer getStepValueLimit() {
			return stepValueLimit;
		}
	}

	/**
	 * init tries modes in declaration order. maxRange is the largest range a mode accepts, except
	 * for FLOATING_STEP, which is checked against maxValue itself, and MUTABLE_STEP, which accepts
	 * any range.
	 */
	enum StepMode{
		FLOATING_STEP(0.1f, 20),//passo flutuante até 20
		STANDARD_STEP(1f,1000),
		HUNDRED_STEP(100f, 2500),
		FIVE_HUNDRED_STEP(500f, 5000),
		THOUSAND_STEP(1000f, 10000),
		MUTABLE_STEP(null,null);

		private final Integer maxRange;
		private final Float step;

		private StepMode(Float step, Integer maxRange) {
			this.maxRange = maxRange;
			this.step = step;
		}

		public Float getStep() {
			return step;
		}

		public Integer getMaxRange() {
			return maxRange;
		}
	}
	
	private StepMode step = StepMode.STANDARD_STEP;
	private int tickCount;

	private float minValue;

	private float maxValue;

	private RangeBar rangeBar;
	
	public RangeBarController(RangeBar rangeBar, float minValue, float maxValue) {
		this.rangeBar = rangeBar;
		this.maxValue = maxValue;
		this.minValue = minValue;
		
		init();
	}

	private void init() {
		
		float range = maxValue - minValue;
		
		for (StepMode mode : StepMode.values()) {
			
			if(mode.getMaxRange() == null){
				step = mode;
				int index = MAX_TICK_COUNT-1;
				//pegando o ultimo indice valido
				while(getValueByIndexWithMutableStep(index, true) >= maxValue) index--;

				// index is the highest position below 100 whose computed value is still under
				// maxValue; after the +1 below, it becomes the last tick, which getValueByIndex
				// reports as maxValue itself.
				tickCount = index;
				break;
			}
			
			if(mode == StepMode.FLOATING_STEP && maxValue < mode.getMaxRange()){
				step = mode;
				// 0.1 * 100 gives 10 ticks per unit, e.g. a range from 0 to 5 gives 50 steps of
				// 0.1.
				tickCount = (int) ( mode.getStep() * 100 * range);
				break;
			}
			
			if(range <= mode.getMaxRange() &&  mode != StepMode.FLOATING_STEP){
				this.step = mode;
				// E.g. a range from 0 to 2000 exceeds STANDARD_STEP's 1000 but fits HUNDRED_STEP's
				// 2500, giving 20 steps.
				tickCount = (int) (range / mode.getStep());
				break;
			}
		}
		
		if(tickCount == 0){
			step = StepMode.THOUSAND_STEP;
			tickCount = (int) (range / step.getStep());
		}
		
		if(tickCount <= 0) tickCount = 2;
		// Ticks count positions, not steps, so 20 steps of 100 become 21 ticks at 0, 100, ...
		// 2000.
		tickCount = tickCount+1;
		rangeBar.setTickCount(tickCount);

	}
	
	public int getIndexByValue(float value){
		int index = 0;

		switch (step) {
		case FLOATING_STEP:
			index = Math.round((value - minValue) / 0.1f); break;
		case STANDARD_STEP:
			index = Math.round((value - minValue)/1); break;
		case HUNDRED_STEP:
			index = Math.round((value - minValue) / 100); break;
		case FIVE_HUNDRED_STEP:
			index = Math.round((value - minValue) / 500); break;
		case THOUSAND_STEP:
			index = Math.round((value - minValue) / 1000); break;
		case MUTABLE_STEP:
			// Walks down from the last tick, testing each span from that tick's computed value up
			// to the lower bound of the span above; the top span ends at maxValue.
			float rightRestrict = maxValue;
			index = (tickCount-1);

			while(true){
				float min = getValueByIndexWithMutableStep(index, true);

				if(value >= min && value <= rightRestrict){
					return index;
				}

				if(min == minValue){
					return 0;
				}

				index--;
				rightRestrict = min;
			}
		}
		
		// E.g. HUNDRED_STEP from 0 rounds 249 to index 2, and a result past the end is held at
		// tickCount-1.
		if(index < 0) index = 0;
		else if(index >= tickCount) index = tickCount-1;

		return index;
	}
	
	public float getValueByIndex(int index){
		switch (step) {
		case FLOATING_STEP: return minValue + index * 0.1f; 
		case STANDARD_STEP: return minValue + index;
		case HUNDRED_STEP: return minValue + index * 100;
		case FIVE_HUNDRED_STEP: return minValue + index * 500;
		case THOUSAND_STEP: return minValue + index * 1000;
		case MUTABLE_STEP: return getValueByIndexWithMutableStep(index, false);
		default:
			return 0;
		}	
	}

	/**
	 * Adds one MutableSteps step per index, starting from minValue. With min 0, indices 1 to 9
	 * reach 900; at index 10, 1000 is not under its limit, so the step jumps by 500 to 1400. force
	 * skips the last-tick-is-maxValue rule so init and getIndexByValue see the computed values.
	 */
	private float getValueByIndexWithMutableStep(int index, boolean force) {
		if(index == tickCount-1 && !force) return maxValue; // o último índice é o valor máximo
		if(index > 0){
			float previousValue = getValueByIndexWithMutableStep(index-1, force);
			
			for (MutableSteps mutableSteps : MutableSteps.values()) {
				if(mutableSteps.getStepValueLimit() == null || previousValue + mutableSteps.getStep() < mutableSteps.getStepValueLimit()){
					return previousValue + mutableSteps.getStep();
				}
			}
			
		}else return minValue;
		return 0f;
	}

	public int getTickCount() {
		return tickCount;
	}

	public StepMode getStep() {
		return step;
	}
	
}
