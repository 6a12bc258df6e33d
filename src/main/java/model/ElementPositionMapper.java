/*
 * Maps a number to the first state among StateMapper.values(10) whose numberOf equals it, throwing
 * AppException with ENUM_UNKNOWN_ELEMENT_POSITION when none matches.
 */
package model;

import app.dispatch.ErrorCode;
import app.error.AppException;

import app.signal.StateMapper;

public abstract class ElementPositionMapper {
	public static int parse(int val) throws AppException {
		for (int state : StateMapper.values(10)) {
			if (StateMapper.numberOf(state) == val) {
				return state;
			}
		}
		throw new AppException(ErrorCode.ENUM_UNKNOWN_ELEMENT_POSITION, val);
	}
}
